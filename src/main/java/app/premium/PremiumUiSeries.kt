/*
 * Builds the chart series variants from one reader and range through LinearSeries.build, each with
 * its own Steps, multiplier argument and trailing Series number. The merged variant also walks the
 * built list and, for each ValuePair whose two SampledValues differ in length, gives both ends one
 * shared, sorted set of positions without duplicates.
 */
package app.premium

import androidx.compose.foundation.layout.size
import app.series.LinearSeries
import app.series.MergeSteps
import app.series.Ranges
import app.series.SampledValues
import app.series.Scale
import app.series.ScaledSeries
import app.series.Series
import app.series.SeriesReader
import app.series.SeriesSource
import app.series.Steps
import app.series.ValuePair

fun createLinearSeries(data: SeriesReader, range: Ranges): Series =
    Series(LinearSeries.build(data, range, 1f, Steps.linear, false), 0)

/**
 * flag picks Scale.value() over 1f as the third build argument.
 */
fun createFlaggedSeries(data: SeriesSource, range: Ranges, flag: Boolean): ScaledSeries {
    return ScaledSeries(
        LinearSeries.build(
            data, range, if (flag) Scale.value() else 1f, Steps.constant, false
        )
    )
}

fun createMergedSeries(data: SeriesReader, range: Ranges, mode: Int): Series {
    val steps = MergeSteps(3)
    steps.mode = mode
    val list = LinearSeries.build(data, range, 1f, steps, false)
    var i = 0
    val size = list.size
    while (i < size) {
        val item = list[i] as ValuePair
        val v1 = item.first as SampledValues?
        val v2 = item.second as SampledValues?
        // Both ends are resampled onto the union of their sample positions when they differ in length
        list[i] = if (v1 == null || v2 == null || v1.values.size == v2.values.size) {
            item
        } else {
            // For v1 [0, 0.5, 1] and v2 [0, 1]: merged and sorted gives [0, 0, 0.5, 1, 1],
            // compacted to [0, 0.5, 1], onto which both ends are resampled.
            val allValues = FloatArray(v1.values.size + v2.values.size)
            var i2 = 0
            System.arraycopy(v1.values, 0, allValues, i2, v1.values.size)
            i2 += v1.values.size
            System.arraycopy(v2.values, 0, allValues, i2, v2.values.size)
            allValues.sort()
            // Sorting puts equal positions side by side; the loop compacts distinct ones to the
            // front, with index counting them. NaN as the first next never compares equal, so the
            // first value is always kept.
            var next = Float.NaN
            var index = 0
            var i3 = 0
            while (i3 < allValues.size) {
                if (allValues[i3] != next) {
                    allValues[index] = allValues[i3]
                    index += 1
                    next = allValues[i3]
                }
                i3 += 1
            }
            // Only the first index entries are distinct; the rest of allValues is leftover.
            val ranges = allValues.copyOfRange(0, index)
            ValuePair(v1.resample(ranges), v2.resample(ranges))
        }
        i += 1
    }
    return Series(list, 1)
}

fun createStepSeries(data: SeriesReader, range: Ranges): Series =
    Series(LinearSeries.build(data, range, 1f, Steps.step, false), 2)

fun createSmoothSeries(data: SeriesReader, range: Ranges): Series =
    Series(LinearSeries.build(data, range, Scale.value(), Steps.smooth, true), 3)
