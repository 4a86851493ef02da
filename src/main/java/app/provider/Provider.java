/*
 * Single-method interface that supplies a ProvidedValue on each call.
 */
package app.provider;

import provided.ProvidedValue;

/**
 * 提供者接口
 */
public interface Provider {

    ProvidedValue provide();
}
