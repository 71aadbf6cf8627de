package com.jalvabex.ca.map_launcher;

public final class R {
  private R() {
  }
}
