/*
 * getInstance builds the holder on first use under a class lock, and callers must set the public
 * delegate field before provide returns anything.
 */
package app.provider;

import provided.ProvidedValue;

/**
 * 提供者的单例包装，转发给委托的提供者；未设置委托时返回 null
 */
public class ProviderHolder implements Provider {

    public static ProviderHolder instance;

    public Provider delegate;

    public static ProviderHolder getInstance() {

        if (instance == null) {

            synchronized (ProviderHolder.class) {

                // Checked again inside the lock so two threads that both passed the outer check
                // create only one holder.
                if (instance == null) {

                    instance = new ProviderHolder();
                }
            }
        }

        return instance;
    }

    @Override
    public ProvidedValue provide() {

        // The delegate is read once into a local so the null check and the call use the same
        // Provider even if another thread swaps it.
        Provider current = delegate;
        if (current != null) return current.provide();

        return null;

    }
}
