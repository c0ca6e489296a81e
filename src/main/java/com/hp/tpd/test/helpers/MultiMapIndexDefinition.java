/*
 * Holds one counter for MultiMapIdentifierGenerator. The counter steps from startValue by delta,
 * returns to startValue once it passes endValue, and marks itself complete on the first wrap. The
 * type decides whether the raw counter, its remainder by mod or its quotient by mod is emitted.
 */
package com.hp.tpd.test.helpers;

class MultiMapIndexDefinition {
    public MultiMapIndexTypeEnum type = MultiMapIndexTypeEnum.INC;

    public String name;

    public int getStartValue() {
        return startValue;
    }

    public int getEndValue() {
        return endValue;
    }

    public int getDelta() {
        return delta;
    }

    public int getMod() {
        return mod;
    }

    public void setStartValue(int startValue) {
        this.startValue = startValue;
        // Also resets the counter, so setting the start restarts the sequence.
        this.currentValue = startValue;
    }

    public void setEndValue(int endValue) {
        this.endValue = endValue;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }

    public void setMod(int mod) {
        this.mod = mod;
    }

    private int startValue = 0;
    private int endValue = 0;
    private int delta = 0;
    private int mod = 1;
    private int currentValue = 0;
    public boolean complete = false;

    public int getNextValue() {
        int ret = 0;
        if (type == MultiMapIndexTypeEnum.INC) {
            ret = currentValue;
        } else if (type == MultiMapIndexTypeEnum.MOD) {
            ret = currentValue % mod;
        } else if (type == MultiMapIndexTypeEnum.DIV) {
            ret = currentValue / mod;
        } else if (type == MultiMapIndexTypeEnum.DEC) {
            ret = currentValue;
        }
        currentValue += delta;
        // endValue is inclusive: start 0, end 2, delta 1 yields 0, 1, 2, 0, and complete is never
        // cleared afterwards.
        if (currentValue > endValue) {
            complete = true;
            currentValue = startValue;
        }
        return ret;
    }

    public MultiMapIndexDefinition(String name) {
        this.name = name;
    }
}
