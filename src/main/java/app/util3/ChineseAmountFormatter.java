/*
 * Turns a BigDecimal amount into an uppercase Chinese money string. It rounds to whole fen, drops
 * trailing empty jiao and fen places, then walks the digits from lowest to highest, prepending
 * each digit and its unit. Runs of zeros collapse into one 零, and a section unit such as 万 is
 * added only when its section holds a digit. Negatives get 负 in front, and whole amounts end in 整.
 */
package app.util3;

import java.math.BigDecimal;

// 工具类：将 BigDecimal 金额转成中文大写
public class ChineseAmountFormatter {
    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /**
     * Index 0 is 分 and 2 is 元; from there the section units 万, 亿 and 兆 sit at 6, 10 and 14, each
     * followed by 拾, 佰 and 仟.
     */
    private static final String[] UNITS = {
            "分", "角", "元", "拾", "佰", "仟",
            "万", "拾", "佰", "仟",
            "亿", "拾", "佰", "仟",
            "兆", "拾", "佰", "仟"
    };

    public static String toChineseAmount(BigDecimal amount) {
        StringBuffer sb = new StringBuffer();
        int signum = amount.signum();
        if (signum == 0) {
            return "零元整";
        }
        // 转为分并四舍五入取整
        long fen = amount.movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).abs().longValue();

        int unitPos;
        boolean zero;
        long jiao = fen % 100;
        if (jiao <= 0) {
            // 没有角和分，直接从“元”开始
            fen /= 100;
            unitPos = 2;
            zero = true;
        } else {
            unitPos = 0;
            zero = false;
        }
        // For 1.50, fen is 150, jiao is 50, so fen becomes 15 starting at 角, and the loop yields
        // 壹元伍角 with no 整.
        if (jiao > 0 && jiao % 10 <= 0) {
            // 没有分，直接从“角”开始
            fen /= 10;
            unitPos = 1;
            zero = true;
        }

        // 从低位到高位处理
        int zeroCount = 0;
        while (fen > 0) {
            int digit = (int) (fen % 10);
            if (digit > 0) {
                // 万、亿位整段为零被跳过时，在此补插“万”“亿”
                if (unitPos == 9 && zeroCount >= 3) {
                    sb.insert(0, UNITS[6]);
                }
                if (unitPos == 13 && zeroCount >= 3) {
                    sb.insert(0, UNITS[10]);
                }
                sb.insert(0, UNITS[unitPos]);
                sb.insert(0, DIGITS[digit]);
                zero = false;
                zeroCount = 0;
            } else {
                zeroCount++;
                if (!zero) {
                    // 在连续零情况下只插一个“零”
                    sb.insert(0, DIGITS[digit]);
                }
                if (unitPos == 2) {
                    // 元位
                    if (fen > 0) {
                        sb.insert(0, UNITS[unitPos]);
                    }
                } else if ((unitPos - 2) % 4 == 0) {
                    // 万、亿、兆位，本段有数字才插单位
                    if (fen % 1000 > 0) {
                        sb.insert(0, UNITS[unitPos]);
                    }
                }
                zero = true;
            }
            fen /= 10;
            unitPos++;
        }
        // 负数前加“负”
        if (signum == -1) {
            sb.insert(0, "负");
        }
        // 如果是整数（没有角和分），在结尾补“整”
        if (jiao <= 0) {
            sb.append("整");
        }
        return sb.toString();
    }

}
