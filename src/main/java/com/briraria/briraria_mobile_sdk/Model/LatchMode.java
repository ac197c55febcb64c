/*
 * Latch modes with codes 1 to 3; v3 picks them by position 0 to 2, not by code.
 */
package com.briraria.briraria_mobile_sdk.Model;

public enum LatchMode {

    open(0x01),
    close(0x02),
    full_cycle(0x03);

    private final int value;

    LatchMode(int i){
        this.value = i;
    }

    public int getValue(){
        return this.value;
    }
}
