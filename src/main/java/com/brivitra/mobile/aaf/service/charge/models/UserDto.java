/*
 * Models user call outcomes as nested cases: a shared UnDefault instance for no result yet, and a
 * LoginSuccess wrapping a LoginDto that must not be null. Both cases reach the private base
 * constructor through the marker overload, passing null, which only forwards to it.
 */
package com.brivitra.mobile.aaf.service.charge.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UserDto {
    private UserDto() {
    }

    public UserDto(DefaultConstructorMarker marker) {
        this();
    }

    public static final class UnDefault extends UserDto {
        public static final UnDefault INSTANCE = new UnDefault();

        private UnDefault() {
            super(null);
        }
    }

    public static final class LoginSuccess extends UserDto {
        private final LoginDto result;

        public LoginSuccess(LoginDto result) {
            super(null);
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final LoginDto getResult() {
            return result;
        }
    }
}
