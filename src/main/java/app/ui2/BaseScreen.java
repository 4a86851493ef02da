/*
 * Abstract screen base that extends v1_2 and implements m0_2; its marker constructor only
 * delegates to the no-argument one.
 */
package app.ui2;

import g8.m0_2;
import g8.v1_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseScreen extends v1_2 implements m0_2 {

    public BaseScreen() {
    }

    public BaseScreen(DefaultConstructorMarker g) {
        this();
    }
}
