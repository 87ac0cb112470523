/*
 * Keeps exactly one of ten activity components enabled after each switch call: a splash entry, a
 * calculator entry or one of eight numbered entries. Each public method enables its target first
 * and then disables the other nine through enableComponent and disableComponent, which read the
 * current state before writing it. One shared instance is built on first use from an Activity and
 * keeps that activity's PackageManager for every later call.
 */
package app.util3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

public class AliasManager {

    /**
     * Set once by getInstance and never cleared, so later calls get the object built from the
     * first Activity passed in.
     */
    private static AliasManager instance;

    private final Activity activity;
    private final PackageManager packageManager;

    /**
     * Each ComponentName pairs the package of the activity's base context with a fixed class name,
     * so the class strings must match components declared in that package.
     */
    private final ComponentName splashComponent;
    private final ComponentName calculatorComponent;
    private final ComponentName change1Component;
    private final ComponentName change2Component;
    private final ComponentName change3Component;
    private final ComponentName change4Component;
    private final ComponentName change5Component;
    private final ComponentName change6Component;
    private final ComponentName change7Component;
    private final ComponentName change8Component;

    /**
     * Only builds the ten ComponentName values; it does not read or change any component state.
     */
    public AliasManager(Activity activity) {
        this.activity = activity;
        this.packageManager = activity.getApplicationContext().getPackageManager();

        // 初始化所有 Component
        this.splashComponent = new ComponentName(activity.getBaseContext(), "com.valvatec.album.ui.activity.SplashActivity");
        this.calculatorComponent = new ComponentName(activity.getBaseContext(), "com.valvatec.album.Calculator");
        this.change1Component = new ComponentName(activity.getBaseContext(), "com.valvatec.album.Change1");
        this.change2Component = new ComponentName(activity.getBaseContext(), "com.valvatec.album.Change2");
        this.change3Component = new ComponentName(activity.getBaseContext(), "com.valvatec.album.Change3");
        this.change4Component = new ComponentName(activity.getBaseContext(), "com.valvatec.album.Change4");
        this.change5Component = new ComponentName(activity.getBaseContext(), "com.valvatec.album.Change5");
        this.change6Component = new ComponentName(activity.getBaseContext(), "com.valvatec.album.Change6");
        this.change7Component = new ComponentName(activity.getBaseContext(), "com.valvatec.album.Change7");
        this.change8Component = new ComponentName(activity.getBaseContext(), "com.valvatec.album.Change8");
    }

    // 切换前先判定组件状态，避免重复 setComponentEnabledSetting
    private void disableComponent(ComponentName componentName) {
        // getComponentEnabledSetting can also return the default state, meaning whatever the
        // manifest declares, and that case still goes on to an explicit write below.
        int state = packageManager.getComponentEnabledSetting(componentName);
        // Returning early on an already disabled component skips a redundant write, so repeated
        // switches only touch components whose state really changes.
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            return;
        }
        // DONT_KILL_APP asks the package manager not to stop the running app when the component
        // state changes, so a switch can be made from inside the app.
        packageManager.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    private void enableComponent(ComponentName componentName) {
        int state = packageManager.getComponentEnabledSetting(componentName);
        // Mirrors disableComponent: only an explicit enabled state is skipped, while a default or
        // disabled state leads to a write.
        if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return;
        }
        packageManager.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    /**
     * Double-checked creation under the class lock makes concurrent first calls build a single
     * instance; any Activity passed after the first call is ignored.
     */
    public static AliasManager getInstance(Activity activity) {
        if (instance == null) {
            synchronized (AliasManager.class) {
                if (instance == null) {
                    instance = new AliasManager(activity);
                }
            }
        }
        return instance;
    }

    /**
     * Leaves the calculator component as the only enabled one; it does the same work as
     * switchIcon(98).
     */
    public void showCalculator() {
        enableComponent(calculatorComponent);
        disableComponent(splashComponent);
        disableComponent(change1Component);
        disableComponent(change2Component);
        disableComponent(change3Component);
        disableComponent(change4Component);
        disableComponent(change5Component);
        disableComponent(change6Component);
        disableComponent(change7Component);
        disableComponent(change8Component);
    }

    /**
     * Leaves the splash component as the only enabled one; it matches the default branch of
     * switchIcon.
     */
    public void showSplash() {
        enableComponent(splashComponent);
        disableComponent(calculatorComponent);
        disableComponent(change1Component);
        disableComponent(change2Component);
        disableComponent(change3Component);
        disableComponent(change4Component);
        disableComponent(change5Component);
        disableComponent(change6Component);
        disableComponent(change7Component);
        disableComponent(change8Component);
    }

    /**
     * Picks which component stays enabled: 98 selects the calculator, 0 to 7 select change1 to
     * change8 (pos plus one, so pos 3 selects change4), and any other value, negatives included,
     * falls to the splash component.
     */
    public void switchIcon(int pos) {
        switch (pos) {
            // In every branch the enable comes before the disables, so there is no point in the
            // sequence where all ten components are disabled at once.
            case 98:
                enableComponent(calculatorComponent);

                disableComponent(splashComponent);

                disableComponent(change1Component);
                disableComponent(change2Component);
                disableComponent(change3Component);
                disableComponent(change4Component);
                disableComponent(change5Component);
                disableComponent(change6Component);
                disableComponent(change7Component);
                disableComponent(change8Component);
                break;
            // Position 0 maps to change1Component, not change0; the numbered cases keep this
            // offset of one up to case 7.
            case 0:
                enableComponent(change1Component);

                disableComponent(splashComponent);

                disableComponent(calculatorComponent);
                disableComponent(change2Component);
                disableComponent(change3Component);
                disableComponent(change4Component);
                disableComponent(change5Component);
                disableComponent(change6Component);
                disableComponent(change7Component);
                disableComponent(change8Component);
                break;
            case 1:
                enableComponent(change2Component);

                disableComponent(splashComponent);

                disableComponent(calculatorComponent);
                disableComponent(change1Component);
                disableComponent(change3Component);
                disableComponent(change4Component);
                disableComponent(change5Component);
                disableComponent(change6Component);
                disableComponent(change7Component);
                disableComponent(change8Component);
                break;
            case 2:
                enableComponent(change3Component);

                disableComponent(splashComponent);

                disableComponent(calculatorComponent);
                disableComponent(change1Component);
                disableComponent(change2Component);
                disableComponent(change4Component);
                disableComponent(change5Component);
                disableComponent(change6Component);
                disableComponent(change7Component);
                disableComponent(change8Component);
                break;
            case 3:
                enableComponent(change4Component);

                disableComponent(splashComponent);

                disableComponent(calculatorComponent);
                disableComponent(change1Component);
                disableComponent(change2Component);
                disableComponent(change3Component);
                disableComponent(change5Component);
                disableComponent(change6Component);
                disableComponent(change7Component);
                disableComponent(change8Component);
                break;
            case 4:
                enableComponent(change5Component);

                disableComponent(splashComponent);

                disableComponent(calculatorComponent);
                disableComponent(change1Component);
                disableComponent(change2Component);
                disableComponent(change3Component);
                disableComponent(change4Component);
                disableComponent(change6Component);
                disableComponent(change7Component);
                disableComponent(change8Component);
                break;
            case 5:
                enableComponent(change6Component);

                disableComponent(splashComponent);

                disableComponent(calculatorComponent);
                disableComponent(change1Component);
                disableComponent(change2Component);
                disableComponent(change3Component);
                disableComponent(change4Component);
                disableComponent(change5Component);
                disableComponent(change7Component);
                disableComponent(change8Component);
                break;
            case 6:
                enableComponent(change7Component);

                disableComponent(splashComponent);

                disableComponent(calculatorComponent);
                disableComponent(change1Component);
                disableComponent(change2Component);
                disableComponent(change3Component);
                disableComponent(change4Component);
                disableComponent(change5Component);
                disableComponent(change6Component);
                disableComponent(change8Component);
                break;
            case 7:
                enableComponent(change8Component);

                disableComponent(splashComponent);

                disableComponent(calculatorComponent);
                disableComponent(change1Component);
                disableComponent(change2Component);
                disableComponent(change3Component);
                disableComponent(change4Component);
                disableComponent(change5Component);
                disableComponent(change6Component);
                disableComponent(change7Component);
                break;
            // Any pos not listed above restores the splash component, so an unknown value never
            // leaves all ten components disabled.
            default:
                enableComponent(splashComponent);

                disableComponent(calculatorComponent);
                disableComponent(change1Component);
                disableComponent(change2Component);
                disableComponent(change3Component);
                disableComponent(change4Component);
                disableComponent(change5Component);
                disableComponent(change6Component);
                disableComponent(change7Component);
                disableComponent(change8Component);
                break;
        }
    }
}
