package com.valvatec.album.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.LocaleChangerAppCompatDelegate;

import com.valvatec.album.R;
import com.valvatec.album.bean.StandardBean;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;

import adapter.StandardAdapter;
import app.event.RxBus;
import app.privacy.data.PrivacySettings;
import app.util3.AppUtils;
import app.util3.Calculator;
import app.util3.ChineseAmountFormatter;

/**
 * The calculator disguise screen that the Calculator alias and the shake lock open. It computes what is typed;
 * a stored password followed by "=" opens the vault instead, as the password screen does.
 */
public class CalculatorActivity extends AppCompatActivity {

    private final StringBuilder formula = new StringBuilder();
    private StandardAdapter adapter;
    private TextView formulaView;
    private TextView resultView;
    private TextView amountView;
    private String lastResult = "";
    @Nullable
    private LocaleChangerAppCompatDelegate delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        formulaView = findViewById(R.id.tv_formula);
        resultView = findViewById(R.id.tv_result);
        amountView = findViewById(R.id.tv_amount);
        adapter = new StandardAdapter(this, new ArrayList<>());
        ((ListView) findViewById(R.id.lv_history)).setAdapter(adapter);
        bindKeys(findViewById(android.R.id.content));
    }

    private void bindKeys(View view) {
        if (view.getTag() instanceof String) {
            view.setOnClickListener(v -> onKey((String) v.getTag()));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindKeys(group.getChildAt(i));
            }
        }
    }

    private void onKey(String key) {
        switch (key) {
            case "C":
                formula.setLength(0);
                lastResult = "";
                resultView.setText("");
                amountView.setText("");
                break;
            case "DEL":
                if (formula.length() > 0) formula.setLength(formula.length() - 1);
                break;
            case "=":
                onEquals();
                break;
            case "+":
            case "-":
            case "*":
            case "/":
                // An operator right after "=" goes on from the result; a second operator replaces the first.
                if (formula.length() == 0 && !TextUtils.isEmpty(lastResult)) {
                    formula.append(lastResult.replace(",", ""));
                }
                if (formula.length() > 0 && "+-*/".indexOf(formula.charAt(formula.length() - 1)) >= 0) {
                    formula.setLength(formula.length() - 1);
                }
                formula.append(key);
                break;
            default:
                formula.append(key);
                break;
        }
        formulaView.setText(formula);
    }

    private void onEquals() {
        String input = formula.toString();
        if (input.isEmpty()) return;
        int matchedIndex = PrivacySettings.findPasswordIndex(this, input);
        if (matchedIndex != -1) {
            openVault(matchedIndex);
            return;
        }
        lastResult = Calculator.evaluate(input);
        adapter.addItem(new StandardBean(input + "=" + lastResult));
        resultView.setText(lastResult);
        amountView.setText(toAmount(lastResult));
        formula.setLength(0);
    }

    private String toAmount(String result) {
        try {
            Number number = NumberFormat.getInstance().parse(result);
            return ChineseAmountFormatter.toChineseAmount(new BigDecimal(number.toString()));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * As on the password screen: another space's password switches to that space and opens Home; the current
     * space's opens Home when this screen is the task root, otherwise closing it shows the screen underneath.
     */
    private void openVault(int matchedIndex) {
        if (PrivacySettings.getSpaceNum() != matchedIndex) {
            PrivacySettings.setSpaceNum(matchedIndex);
            RxBus.getInstance().post(8);
            AppUtils.startActivity(this, HomeActivity.class);
        } else if (isTaskRoot()) {
            AppUtils.startActivity(this, HomeActivity.class);
        }
        finish();
    }

    @Override
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new LocaleChangerAppCompatDelegate(super.getDelegate());
        }
        return delegate;
    }

    @Override
    public void onBackPressed() {
        AppUtils.moveBackOnDoublePress(this);
    }
}
