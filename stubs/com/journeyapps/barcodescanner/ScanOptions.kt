// Stand-in for zxing-android-embedded's scan options (com.journeyapps.barcodescanner.ScanOptions): the
// input of the QR-scan launcher the sync settings start; only the type is used here.
package com.journeyapps.barcodescanner

class ScanOptions
