package com.gardetra.auscashier.view;

/**
 * Single yes-or-no readiness query with no arguments.
 */
public interface ReadyChecker {
  public boolean isReady();
}
