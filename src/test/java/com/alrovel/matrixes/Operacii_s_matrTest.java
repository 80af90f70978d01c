/*
 * Checks the static determinant functions of orders two to five against hand-worked values,
 * compared exactly with zero tolerance.
 */
package com.alrovel.matrixes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Operacii_s_matrTest {

    @Test
    public void opredeliteliVsehPoryadkov() {
        // 3·6 − 8·4 = 18 − 32 = −14.
        assertEquals(-14.0, Operacii_s_matr.opr_vtor(3, 8, 4, 6), 0);
        assertEquals(49.0, Operacii_s_matr.opr_tret(2, -3, 1, 2, 0, -1, 1, 4, 5), 0);
        assertEquals(30.0, Operacii_s_matr.opr_chetv(1, 0, 2, -1, 3, 0, 0, 5, 2, 1, 4, -3, 1, 0, 5, 0), 0);
        assertEquals(-204.0, Operacii_s_matr.opr_pyat(2, 1, 3, 0, 1, 0, -1, 4, 2, 3, 1, 2, 0, 5, -2,
                3, 0, 1, -1, 4, 2, 2, -3, 1, 0), 0);
    }
}
