/*
 * Models the outcomes of a registration and verification flow as a fixed set of nested cases.
 * UnDefault is a single shared instance for no result yet. Each success case wraps the result
 * object of its step, CancelSuccess carries a boolean, and Error carries a flag, a message and a
 * code. Every case reaches the private base constructor through the marker overload, passing null,
 * which only forwards to it.
 */
package com.brivitra.mobile.aaf.service.charge.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RegisterDto {
    private RegisterDto() {
    }

    public RegisterDto(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Single shared instance for the unset state; its private constructor leaves INSTANCE as the
     * only one, so a reference comparison identifies it.
     */
    public static final class UnDefault extends RegisterDto {
        public static final UnDefault INSTANCE = new UnDefault();

        private UnDefault() {
            super(null);
        }
    }

    public static final class SendSuccess extends RegisterDto {
        private final SendVerifyCodeDto result;

        /**
         * checkNotNullParameter throws on a null result instead of storing it. The same guard runs
         * in each case that holds an object; CancelSuccess skips it because a boolean cannot be
         * null.
         */
        public SendSuccess(SendVerifyCodeDto result) {
            super(null);
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final SendVerifyCodeDto getResult() {
            return result;
        }
    }

    public static final class ConfirmVSuccess extends RegisterDto {
        private final ConfirmVerifyCodeDto confirmResult;

        public ConfirmVSuccess(ConfirmVerifyCodeDto confirmResult) {
            super(null);
            Intrinsics.checkNotNullParameter(confirmResult, "confirmResult");
            this.confirmResult = confirmResult;
        }

        public final ConfirmVerifyCodeDto getConfirmResult() {
            return confirmResult;
        }
    }

    public static final class RegisterUserSuccess extends RegisterDto {
        private final RegisterUserDto registerUserDto;

        public RegisterUserSuccess(RegisterUserDto registerUserDto) {
            super(null);
            Intrinsics.checkNotNullParameter(registerUserDto, "registerUserDto");
            this.registerUserDto = registerUserDto;
        }

        public final RegisterUserDto getRegisterUserDto() {
            return registerUserDto;
        }
    }

    public static final class BindTargetSuccess extends RegisterDto {
        private final BindTargetDto bindTargetDto;

        public BindTargetSuccess(BindTargetDto bindTargetDto) {
            super(null);
            Intrinsics.checkNotNullParameter(bindTargetDto, "bindTargetDto");
            this.bindTargetDto = bindTargetDto;
        }

        public final BindTargetDto getBindTargetDto() {
            return bindTargetDto;
        }
    }

    public static final class CancelSuccess extends RegisterDto {
        private final boolean success;

        public CancelSuccess(boolean success) {
            super(null);
            this.success = success;
        }

        public final boolean getSuccess() {
            return success;
        }
    }

    public static final class Error extends RegisterDto {
        private final boolean error;

        private final String message;

        private final int code;

        /**
         * Mask 7 sets bits 1, 2 and 4, so every argument is replaced: error becomes false, message
         * the empty string and code -1. The null message passed here never reaches the check.
         */
        public Error() {
            this(false, null, 0, 7, null);
        }

        public Error(boolean error, String message, int code) {
            super(null);
            // A null message throws here, so a caller that wants the default message must use the
            // masked constructor.
            Intrinsics.checkNotNullParameter(message, "message");
            this.error = error;
            this.message = message;
            this.code = code;
        }

        // Default-argument constructor: a set bit in mask replaces the argument with its default
        public Error(boolean error, String message, int code, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? false : error, (mask & 2) != 0 ? "" : message,
                    (mask & 4) != 0 ? -1 : code);
        }

        public final boolean getError() {
            return error;
        }

        public final String getMessage() {
            return message;
        }

        public final int getCode() {
            return code;
        }
    }
}
