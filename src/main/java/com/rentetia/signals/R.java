package com.rentetia.signals;

public final class R {
  private R() {
  }
}
