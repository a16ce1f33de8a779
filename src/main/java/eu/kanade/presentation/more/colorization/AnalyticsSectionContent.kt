/*
 * Builds the column content for one analytics section. With benchmarks present it draws a line
 * chart of each record's total milliseconds in list order, and it shows a placeholder text when
 * there are none. A tap on the chart picks the nearest record by horizontal position and writes it
 * to the shared selected state. The composition reads that state back to show the chosen record's
 * chapter title and duration under the chart.
 */
package eu.kanade.presentation.more.colorization

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import eu.kanade.tachiyomi.data.colorization.ColorizationBenchmark
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.i18n.stringResource
import kotlin.math.roundToInt

// The chart's padding, shared by the drawing and the tap mapping so taps land on the drawn points.
private val ChartLeftPadding = 28.dp
private val ChartRightPadding = 8.dp

fun AnalyticsSectionContent(
    list: List<ColorizationBenchmark>,
    description: String,
    selected: MutableState<ColorizationBenchmark?>,
    axisColor: Color,
    lineColor: Color,
): @Composable ColumnScope.() -> Unit = {
    if (list.isEmpty()) {
        // An empty list draws no canvas and no selection text, so the chart code below always has
        // at least one record.
        Text(
            text = stringResource(KMR.strings.colorization_analytics_not_recorded),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    } else {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.2f)
                .semantics { contentDescription = description }
                .pointerInput(list) {
                    detectTapGestures { point ->
                        val index = if (list.size == 1) {
                            // With a single record the only point is centred, and any tap selects
                            // it.
                            0
                        } else {
                            val left = ChartLeftPadding.toPx()
                            val chartWidth = (size.width - left - ChartRightPadding.toPx()).coerceAtLeast(1f)
                            ((point.x - left) / chartWidth * (list.size - 1)).roundToInt().coerceIn(list.indices)
                        }
                        selected.value = list[index]
                    }
                },
        ) {
            // Records without a total are left out of min and max, so a missing time cannot
            // stretch the scale.
            val durations = list.mapNotNull(ColorizationBenchmark::totalMs)
            val minDuration = durations.minOrNull()?.toFloat() ?: 0f
            // If no record has a total, the scale falls back to 0 to 1.
            val maxDuration = durations.maxOrNull()?.toFloat() ?: 1f
            // The floor of 1 prevents division by zero when every duration is equal; all points
            // then sit on the bottom axis.
            val durationRange = (maxDuration - minDuration).coerceAtLeast(1f)
            // The padding leaves room around the axes inside the canvas; the chart area is clamped
            // to at least 1 pixel.
            val left = ChartLeftPadding.toPx()
            val right = ChartRightPadding.toPx()
            val top = 12.dp.toPx()
            val bottom = 24.dp.toPx()
            val chartWidth = (size.width - left - right).coerceAtLeast(1f)
            val chartHeight = (size.height - top - bottom).coerceAtLeast(1f)

            drawLine(color = axisColor, start = Offset(left, top), end = Offset(left, top + chartHeight), strokeWidth = 1.dp.toPx(), cap = StrokeCap.Round)
            drawLine(color = axisColor, start = Offset(left, top + chartHeight), end = Offset(left + chartWidth, top + chartHeight), strokeWidth = 1.dp.toPx(), cap = StrokeCap.Round)

            val points = list.mapIndexed { index, benchmark ->
                val durationValue = benchmark.totalMs ?: minDuration.toLong()
                val x = left + if (list.size == 1) {
                    chartWidth / 2f
                } else {
                    // Points are spaced evenly by list position, not by time.
                    chartWidth * index.toFloat() / (list.size - 1).toFloat()
                }
                // Canvas y grows downward, so larger durations move up. For example, min 200, max
                // 1200, value 700 and height 100 give top + 100 - 0.5 * 100 = top + 50.
                val y = top + chartHeight - (durationValue - minDuration) / durationRange * chartHeight
                Offset(x, y)
            }

            val linePath = Path().apply {
                points.forEachIndexed { index, point ->
                    if (index == 0) moveTo(point.x, point.y) else lineTo(point.x, point.y)
                }
            }
            drawPath(path = linePath, color = lineColor, style = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round))
            points.forEach { point ->
                drawCircle(color = lineColor, radius = 3.dp.toPx(), center = point)
            }
        }
        // Reading the state during composition makes the caption recompose whenever a tap changes
        // the selection.
        val selectedRecord = selected.value
        if (selectedRecord != null) {
            Text(
                text = stringResource(
                    KMR.strings.colorization_analytics_chart_point,
                    selectedRecord.chapterTitle,
                    formatDuration(selectedRecord.totalMs?.toDouble()),
                ),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
