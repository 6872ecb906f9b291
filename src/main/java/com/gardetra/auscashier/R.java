package com.gardetra.auscashier;

public final class R {
}
