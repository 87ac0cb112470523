package com.valvatec.album.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The calculator disguise screen that the Calculator alias and the shake lock open.
 */
public class CalculatorActivity extends AppCompatActivity {
}
