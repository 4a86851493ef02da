package app.helpers;

import w7.m_2;

public final class Creator extends m_2<Config> implements v7.a<Config> {
  public static final Creator INSTANCE= new Creator();

  public Creator() {
    super(0);
  }

  @Override
  public final Config invoke() {
      return new Config();
   }
}
