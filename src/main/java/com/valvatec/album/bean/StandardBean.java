package com.valvatec.album.bean;

/**
 * One line of the calculator's history: the formula with its result, as the list shows it.
 */
public class StandardBean {

    public String formula_tv;

    public StandardBean(String formula_tv) {
        this.formula_tv = formula_tv;
    }
}
