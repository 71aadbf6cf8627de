/*
 * Renders byte counts as text with two decimals in a chosen or automatically picked unit, taking
 * the divisors and suffixes from SizeUnit.
 */
package ca.jalvabex.android.common

import java.io.File
import java.math.BigDecimal

fun Long.formatSize():String {
  return when {
    // Sizes below one MB are shown in KB with two decimals. Negative values always take this
    // branch.
    this / SizeUnit.MB.size < 1L -> {
      "${
        BigDecimal(this).divide(BigDecimal(SizeUnit.KB.size), 2, BigDecimal.ROUND_HALF_UP)
          .toPlainString()
      }KB"
    }
    // Values of at least one MB but below one GB are shown in MB; larger ones fall through to GB.
    this / SizeUnit.GB.size < 1L -> {
      "${
        BigDecimal(this).divide(BigDecimal(SizeUnit.MB.size), 2, BigDecimal.ROUND_HALF_UP)
          .toPlainString()
      }MB"
    }
    else -> {
      "${
        BigDecimal(this).divide(BigDecimal(SizeUnit.GB.size), 2, BigDecimal.ROUND_HALF_UP)
          .toPlainString()
      }GB"
    }
  }
}

fun Long.formatSize(unit:SizeUnit):String {
  return when (this) {
    // Zero gets no decimals, while any other value, even a tiny one that rounds to 0.00, is shown
    // with two.
    0L -> {
      "0${unit.unit}"
    }
    else -> "${
      BigDecimal(this).divide(BigDecimal(unit.size), 2, BigDecimal.ROUND_HALF_UP)
        .toPlainString()
    }${unit.unit}"
  }
}

fun File.formatSize(file: File?, unit: SizeUnit): String {
  return when {
    // Missing files and folders whose recursive size is 0 both give "0" plus the unit suffix.
    file != null && file.getFolderSize() != 0L -> {
      file.getFolderSize().formatSize(unit)
    }
    else -> "0${unit.unit}"
  }
}
