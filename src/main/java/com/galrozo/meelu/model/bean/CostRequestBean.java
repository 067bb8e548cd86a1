/*
 * Request body pairing a cost type with a quantity, both set once in the constructor.
 */
package com.galrozo.meelu.model.bean;

public class CostRequestBean {
    private String type;
    private int quantities;

    public CostRequestBean(String type, int quantities) {
        this.type = type;
        this.quantities = quantities;
    }
}
