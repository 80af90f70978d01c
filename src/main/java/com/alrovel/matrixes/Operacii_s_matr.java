package com.alrovel.matrixes;

/**
 * 1. Данный класс содержит в себе методы для вычисления определителей матриц 2, 3, 4, 5 порядка по формулам получения определителей для каждой из этих матриц.
 */
public class Operacii_s_matr {


    /** 1. Метод, который возвращает значение минора 2-го порядка для последующего вычисления определителя матрицы 3-го и 4-го порядка.
     *
     * @param ch1 Это число из строки №i, столбца №j
     * @param ch2 Это число из строки №i, столбца №j+1
     * @param ch3 Это число из строки №i+1, столбца №j
     * @param ch4 Это число из строки №i+1, столбца №j+1
     * @return Возвращает значение минора 2-го порядка
     */
    public static double opr_vtor(double ch1, double ch2, double ch3, double ch4) {
        // Determinant of [[ch1, ch2], [ch3, ch4]], ad − bc; [[1,2],[3,4]] gives 1·4 − 2·3 = −2.
        return ch1*ch4 - ch2*ch3;
    }


    /** 2. Метод, который возвращает значение минора 3-го порядка для последующего вычисления определителя матрицы 4-го порядка.
     *
     * @param ch1 Это число из строки №i, столбца №j
     * @param ch2 Это число из строки №i, столбца №j+1
     * @param ch3 Это число из строки №i, столбца №j+2
     * @param ch4 Это число из строки №i+1, столбца №j
     * @param ch5 Это число из строки №i+1, столбца №j+1
     * @param ch6 Это число из строки №i+1, столбца №j+2
     * @param ch7 Это число из строки №i+2, столбца №j
     * @param ch8 Это число из строки №i+2, столбца №j+1
     * @param ch9 Это число из строки №i+2, столбца №j+2
     * @return Возвращает значение минора 3-го порядка
     */
    public static double opr_tret(double ch1, double ch2, double ch3, double ch4,
                                double ch5, double ch6, double ch7, double ch8, double ch9) {
        // Cofactor expansion along the first row: M_k is the 2×2 minor left after removing row 1
        // and column k, with arguments in row-major order.
        double M_1=opr_vtor(ch5, ch6, ch8, ch9);
        double M_2=opr_vtor(ch4, ch6, ch7, ch9);
        double M_3=opr_vtor(ch4, ch5, ch7, ch8);

        // Signs alternate +, −, +. Example [[2,0,1],[1,3,2],[1,1,1]]: minors 1, −1, −2, giving 2·1
        // − 0·(−1) + 1·(−2) = 0.
        return ch1*M_1 - ch2*M_2 + ch3*M_3;
    }


    /** 3. Метод, который возвращает значение минора 4-го порядка для последующего вычисления определителя матрицы 5-го порядка.
     *
     * @param ch1 Это число из строки №i, столбца №j
     * @param ch2 Это число из строки №i, столбца №j+1
     * @param ch3 Это число из строки №i, столбца №j+2
     * @param ch4 Это число из строки №i, столбца №j+3
     * @param ch5 Это число из строки №i+1, столбца №j
     * @param ch6 Это число из строки №i+1, столбца №j+1
     * @param ch7 Это число из строки №i+1, столбца №j+2
     * @param ch8 Это число из строки №i+1, столбца №j+3
     * @param ch9 Это число из строки №i+2, столбца №j
     * @param ch10 Это число из строки №i+2, столбца №j+1
     * @param ch11 Это число из строки №i+2, столбца №j+2
     * @param ch12 Это число из строки №i+2, столбца №j+3
     * @param ch13 Это число из строки №i+3, столбца №j
     * @param ch14 Это число из строки №i+3, столбца №j+1
     * @param ch15 Это число из строки №i+3, столбца №j+2
     * @param ch16 Это число из строки №i+3, столбца №j+3
     * @return Возвращает значение минора 4-го порядка
     */
    public static double opr_chetv(double ch1, double ch2, double ch3, double ch4,
                                 double ch5, double ch6, double ch7, double ch8,
                                 double ch9, double ch10, double ch11, double ch12,
                                 double ch13, double ch14, double ch15, double ch16) {
        // Same expansion one size up; each call passes rows 2–4 without column k, row-major.
        // Reordering arguments changes the minor and so the result.
        double M_1=opr_tret(ch6, ch7, ch8, ch10, ch11, ch12, ch14, ch15, ch16);
        double M_2=opr_tret(ch5, ch7, ch8, ch9, ch11, ch12, ch13, ch15, ch16);
        double M_3=opr_tret(ch5, ch6, ch8, ch9, ch10, ch12, ch13, ch14, ch16);
        double M_4=opr_tret(ch5, ch6, ch7, ch9, ch10, ch11, ch13, ch14, ch15);

        // Alternating signs +, −, +, − match the column positions of ch1..ch4.
        return ch1*M_1 - ch2*M_2 + ch3*M_3 - ch4*M_4;
    }


    /** 4. Метод, который вычисляет определитель матрицы 5-го порядка.
     *
     * @param ch1 Это число из строки №i, столбца №j
     * @param ch2 Это число из строки №i, столбца №j+1
     * @param ch3 Это число из строки №i, столбца №j+2
     * @param ch4 Это число из строки №i, столбца №j+3
     * @param ch5 Это число из строки №i, столбца №j+4
     * @param ch6 Это число из строки №i+1, столбца №j
     * @param ch7 Это число из строки №i+1, столбца №j+1
     * @param ch8 Это число из строки №i+1, столбца №j+2
     * @param ch9 Это число из строки №i+1, столбца №j+3
     * @param ch10 Это число из строки №i+1, столбца №j+4
     * @param ch11 Это число из строки №i+2, столбца №j
     * @param ch12 Это число из строки №i+2, столбца №j+1
     * @param ch13 Это число из строки №i+2, столбца №j+2
     * @param ch14 Это число из строки №i+2, столбца №j+3
     * @param ch15 Это число из строки №i+2, столбца №j+4
     * @param ch16 Это число из строки №i+3, столбца №j
     * @param ch17 Это число из строки №i+3, столбца №j+1
     * @param ch18 Это число из строки №i+3, столбца №j+2
     * @param ch19 Это число из строки №i+3, столбца №j+3
     * @param ch20 Это число из строки №i+3, столбца №j+4
     * @param ch21 Это число из строки №i+4, столбца №j
     * @param ch22 Это число из строки №i+4, столбца №j+1
     * @param ch23 Это число из строки №i+4, столбца №j+2
     * @param ch24 Это число из строки №i+4, столбца №j+3
     * @param ch25 Это число из строки №i+4, столбца №j+4
     * @return Возвращает значение определителя матрицы 5-го порядка
     */
    public static double opr_pyat(double ch1, double ch2, double ch3, double ch4,
                                  double ch5, double ch6, double ch7, double ch8,
                                  double ch9, double ch10, double ch11, double ch12,
                                  double ch13, double ch14, double ch15, double ch16,
                                  double ch17, double ch18, double ch19, double ch20,
                                  double ch21, double ch22, double ch23, double ch24,
                                  double ch25) {

        // Five 4×4 minors taken from rows 2–5, each without column k. The full expansion computes
        // 5·4·3 = 60 2×2 minors with no pivoting.
        double M_1 = opr_chetv(ch7, ch8, ch9, ch10, ch12, ch13, ch14, ch15, ch17, ch18, ch19, ch20, ch22, ch23, ch24, ch25);
        double M_2 = opr_chetv(ch6, ch8, ch9, ch10, ch11, ch13, ch14, ch15, ch16, ch18, ch19, ch20, ch21, ch23, ch24, ch25);
        double M_3 = opr_chetv(ch6, ch7, ch9, ch10, ch11, ch12, ch14, ch15, ch16, ch17, ch19, ch20, ch21, ch22, ch24, ch25);
        double M_4 = opr_chetv(ch6, ch7, ch8, ch10, ch11, ch12, ch13, ch15, ch16, ch17, ch18, ch20, ch21, ch22, ch23, ch25);
        double M_5 = opr_chetv(ch6, ch7, ch8, ch9, ch11, ch12, ch13, ch14, ch16, ch17, ch18, ch19, ch21, ch22, ch23, ch24);

        // Plain double arithmetic with no rounding; integer inputs give an exact result only while
        // every product stays within 2^53, and NaN or infinite inputs carry into the result.
        return ch1*M_1 - ch2*M_2 + ch3*M_3 - ch4*M_4 + ch5*M_5;
    }
}
