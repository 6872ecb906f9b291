package com.gardetra.auscashier.view;

/**
 * Completion callback. A failure carries a message string.
 */
public interface ResultCallback {
  void onCompleted();
  void onFailed(String message);
}
