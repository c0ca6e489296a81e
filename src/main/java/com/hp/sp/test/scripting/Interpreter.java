/*
 * Exposes a key-value store and a pass/fail result shared by commands.
 */
package com.hp.sp.test.scripting;

public interface Interpreter {
    Object get(String key);
    void put(String key, Object value);
    
    boolean getTestResult();
    void setTestResult(boolean testResult);
}
