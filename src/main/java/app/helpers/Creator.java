/*
 * Zero-argument Kotlin lambda singleton that builds a new Config; Config's Lazy uses it to create
 * the shared instance.
 */
package app.helpers;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class Creator extends Lambda<Config> implements Function0<Config> {
  public static final Creator INSTANCE= new Creator();

  public Creator() {
    super(0);
  }

  @Override
  public final Config invoke() {
      return new Config();
   }
}
