/*
 * Sorts the device into a LOW, AVERAGE or HIGH tier using the API level, heap class, core count,
 * mean maximum core clock read from sysfs and total RAM. classify stores its first result in
 * cachedTier and returns that on later calls, using a plain field with no locking. On Android 12+,
 * a match in the SoC hash list returns LOW at once. Otherwise any low-end rule gives LOW, passing
 * every high-end rule gives HIGH, and anything else is AVERAGE.
 */
package app.perf

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.core.content.getSystemService
import java.io.RandomAccessFile
import java.util.Locale
import kotlin.math.ceil

object DevicePerformance {
    @JvmField
    val lowTierSocHashes =
        intArrayOf(-1775228513, 802464304, 802464333, 802464302, 2067362118, 2067362060, 2067362084, 2067362241, 2067362117, 2067361998, -1853602818)

    @JvmField
    var cachedTier: PerformanceTier? = null

    @JvmStatic
    fun classify(context: Context): PerformanceTier {
        cachedTier?.let { return it }

        val sdkInt = Build.VERSION.SDK_INT
        val numCores = Runtime.getRuntime().availableProcessors()
        // When the service is missing, classify throws and nothing is cached.
        val am = context.getSystemService<ActivityManager>()
            ?: throw IllegalStateException("The service ActivityManager could not be retrieved.")
        // memoryClass is the per-app heap limit in megabytes, tested below against 100, 128 and
        // 160.
        val memClass = am.memoryClass

        // Known low-end SoCs (Android 12+)
        if (sdkInt >= Build.VERSION_CODES.S &&
            Build.SOC_MODEL.uppercase(Locale.getDefault()).hashCode() in lowTierSocHashes
        ) {
            return PerformanceTier.LOW.also { cachedTier = it }
        }

        // CPU frequency check
        var totalFreqMhz = 0
        // Float, so the average below is not integer division and ceil can round it up.
        var validCores = 0f
        for (coreIdx in 0 until numCores) {
            // A core whose file cannot be opened or read is skipped and not counted in validCores.
            runCatching {
                RandomAccessFile(
                    String.format(
                        Locale.ENGLISH,
                        "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq",
                        coreIdx
                    ),
                    "r"
                ).use { reader ->
                    reader.readLine()?.let {
                        // The file holds kHz, so 2016000 becomes 2016 MHz.
                        totalFreqMhz += (it.toIntOrNull() ?: 0) / 1000
                        validCores += 1f
                    }
                }
            }
        }
        // -1 marks an unknown frequency; for example, cores at 1800 and 2400 MHz give ceil(4200 /
        // 2f) = 2100.
        val avgFreq = if (validCores == 0f) -1 else ceil(totalFreqMhz / validCores).toInt()

        // Total RAM
        var totalMemBytes = -1L
        // If this fails, totalMemBytes stays -1 and the total RAM rule cannot fire.
        runCatching {
            val memoryInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memoryInfo)
            totalMemBytes = memoryInfo.totalMem
        }

        // The rules are tried in order and the first match decides, so any one of them is enough
        // for LOW.
        val isLowEnd = when {
            // API level check
            sdkInt <= Build.VERSION_CODES.O -> true

            // Heap memory class check
            memClass <= 100 -> true

            // CPU core and frequency checks
            numCores <= 4 && avgFreq != -1 && avgFreq <= 1300 -> true
            numCores <= 4 && avgFreq <= 1500 && memClass <= 128 -> true
            numCores <= 4 && avgFreq <= 1800 && memClass <= 128 -> true

            // Total system memory check (at least 3 GB)
            totalMemBytes != -1L && totalMemBytes < 3221225472 -> true

            else -> false
        }

        return if (isLowEnd) {
            PerformanceTier.LOW
        } else {
            // The first rule that matches yields false and gives AVERAGE; true is reached only
            // after every check has been passed.
            val isHighEnd = when {
                // API 29+ (Android 10)
                sdkInt <= Build.VERSION_CODES.P -> false

                // Minimum cores and memory
                numCores < 8 -> false
                memClass <= 160 -> false

                // Frequency check (an unknown frequency needs more than 8 cores)
                avgFreq != -1 && avgFreq <= 2055 -> false
                avgFreq == -1 && numCores == 8 -> false

                else -> true
            }
            if (isHighEnd) {
                PerformanceTier.HIGH
            } else {
                PerformanceTier.AVERAGE
            }
        }.also {
            cachedTier = it
        }
    }
}
