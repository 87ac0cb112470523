package res;

/**
 * String ids of the date input hints, taken from the material library's resources.
 */
public final class Strings {
    public static final int mtrl_picker_text_input_day_abbr = com.google.android.material.R.string.mtrl_picker_text_input_day_abbr;
    public static final int mtrl_picker_text_input_month_abbr = com.google.android.material.R.string.mtrl_picker_text_input_month_abbr;
    public static final int mtrl_picker_text_input_year_abbr = com.google.android.material.R.string.mtrl_picker_text_input_year_abbr;
}
