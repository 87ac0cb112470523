package app.deviceinfo;

class NumberFormatUtil {

    /** Two digits at least: 1 gives "01", 460 stays "460". */
    static String padWithZero(int n) {
        return n < 10 && n >= 0 ? "0" + n : String.valueOf(n);
    }
}
