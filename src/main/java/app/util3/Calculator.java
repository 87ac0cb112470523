/*
 * Evaluates a flat arithmetic string of numbers joined by +, -, * and /, with no parentheses, and
 * formats the result. evaluate splits the text level by level: on +, then each piece on -, then on
 * *, then on /. It folds each level left to right, which gives * and / precedence over + and -.
 * Each step runs through the BigDecimal helpers below, roundAndFormat prints the final value, and
 * any parse or arithmetic error returns "∞".
 */
package app.util3;

import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 计算工具类
 */

public class Calculator {

    // 计算引擎（支持连续+-*/操作）
    public static String evaluate(String expression) {
        // Example "1+2*3-4/2": the + split gives "1" and "2*3-4/2". The second piece splits into
        // "2*3" = 6 and "4/2" = 2, giving 6 - 2 = 4, so the total is 1 + 4 = 5, printed as "5".
        try {
            // 先处理加减（按运算符优先级分段计算）
            String[] addParts = expression.split("[+]");
            double addResult = 0;
            // 中间结果跨循环保留：某段拆分为空时沿用上一次的值
            double subResult = 0;
            double mulResult = 1;
            double divResult = 0;

            for(int i=0; i<addParts.length; i++) {
                // 处理减法
                String[] subParts = addParts[i].split("[-]");

                for(int j=0; j<subParts.length; j++) {
                    // 乘除法处理
                    String[] mulParts = subParts[j].split("[\\*]");

                    for(int k=0; k<mulParts.length; k++) {
                        // 除法处理
                        String[] divParts = mulParts[k].split("[/]");

                        // The first piece at each level starts the fold and the rest apply to it,
                        // so "8/2/2" gives 8, then 4, then 2. Quotients keep 15 decimals.
                        for(int l=0; l<divParts.length; l++) {
                            if(l == 0) {
                                // An empty piece, as from a leading minus in "-3" or doubled
                                // operators in "5++3", makes parseDouble throw, so the whole call
                                // returns "∞".
                                divResult = Double.parseDouble(divParts[l]);
                            } else {
                                // A zero divisor makes BigDecimal.divide throw
                                // ArithmeticException, which also ends in "∞".
                                divResult = Calculator.divide2(divResult, Double.parseDouble(divParts[l]), 15);
                            }
                        }

                        if(k == 0) {
                            mulResult = divResult;
                        } else {
                            mulResult = Calculator.multiply2(mulResult, divResult);
                        }
                    }

                    if(j == 0) {
                        subResult = mulResult;
                    } else {
                        subResult = Calculator.subtract2(subResult, mulResult);
                    }
                }

                if(i == 0) {
                    addResult = subResult;
                } else {
                    addResult = Calculator.add2(addResult, subResult);
                }
            }


            // 调用 roundAndFormat 进行格式化，保留15位小数并移除多余的零
            return roundAndFormat(addResult, 15, BigDecimal.ROUND_HALF_UP);

        } catch (Exception e) {
            // Every failure, whether a malformed number or a zero divisor, ends here and returns
            // the infinity sign instead of a number.
            e.printStackTrace();
            Log.e("FFF","DemoCalculator-Exception-->" + e.toString());
            return "∞";
        }
    }

    /**
     * 提供精确的加法运算。
     * @param v1
     * @param v2
     * @return 两个参数的和
     */
    public static Double add2(Double v1,Double v2){
        // Converting through toString keeps each double's shortest decimal form, so 0.1 + 0.2
        // gives 0.3 rather than 0.30000000000000004.
        BigDecimal b1=new BigDecimal(v1.toString());
        BigDecimal b2=new BigDecimal(v2.toString());
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     * @param v1
     * @param v2
     * @return 两个参数的减法
     */
    public static Double subtract2(Double v1,Double v2){
        BigDecimal b1=new BigDecimal(v1.toString());
        BigDecimal b2=new BigDecimal(v2.toString());
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     * @param v1
     * @param v2
     * @return 两个参数的乘积
     */
    public static Double multiply2(Double v1,Double v2){
        // The product is exact in BigDecimal and is rounded only once, when it is turned back into
        // a double.
        BigDecimal b1=new BigDecimal(v1.toString());
        BigDecimal b2=new BigDecimal(v2.toString());
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供相对精确的除法运算，除不尽时按 scale 指定的位数四舍五入。
     * @param v1
     * @param v2
     * @param scale 保留的小数位数
     * @return 两个参数的商
     */
    public static Double divide2(Double v1,Double v2,int scale){
        // The quotient is rounded half-up to scale decimals, so 1/3 at scale 15 gives
        // 0.333333333333333.
        if(scale < 0)
            throw  new IllegalArgumentException("The scale must be a positive integer or zero");
        BigDecimal b1=new BigDecimal(v1.toString());
        BigDecimal b2=new BigDecimal(v2.toString());
        return b1.divide(b2, scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String roundAndFormat(double value, int scale, int roundingMode) {
        Log.e("VVV","value-->" + value);

        // new BigDecimal(double) takes the exact binary value, unlike the string-based helpers
        // above. That value is rounded to scale decimals and then turned back into a double.
        double finalRoundedValue = new BigDecimal(value).setScale(scale, roundingMode).doubleValue();

        // 使用 DecimalFormat 进行格式化，它会自动处理尾随零
        DecimalFormat formatter = new DecimalFormat();
        // The default DecimalFormat follows the device locale, so grouping and the decimal
        // separator vary; 1234.5 prints as "1,234.5" in an English locale.
        formatter.setMaximumFractionDigits(15); // 设置小数点后的最大位数

        // 格式化时，如果小数部分是 0，它会自动去除， e.g., 123.45000 -> 123.45
        return formatter.format(finalRoundedValue);
    }

}
