/*
 * One paint listener draws everything from the fields below, and each setter stores its value and
 * asks for a redraw, except setTransitionDuration, which only affects later setSelection calls.
 * angle() maps a value to degrees and clamps it to the range, and point() turns that angle and a
 * radius into pixels around the centre. setSelection starts a self-rescheduling timer task that
 * moves shown toward selection, repainting at each step. All calls must come from the UI thread,
 * since they redraw and schedule on the display.
 */
package org.d2002.swt.widget.gauge;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * A dial: a needle showing a value between min and max over ticks, a yellow and
 * a red zone, a label and the value with its unit. The needle moves to a new
 * value in the transition duration.
 */
public class RGauge extends Canvas {

	private double min = 0;
	private double max = 100;
	private double selection;
	// where the needle is, on its way to selection
	private double shown;
	private int transitionDuration;
	private int majorTicks = 11;
	private int minorTicks = 5;
	private int decimal;
	private String label = "";
	private String unit = "";
	private double yellow = Double.NaN;
	private double red = Double.NaN;

	public RGauge(Composite parent, int style) {
		super(parent, style);
		addPaintListener(event -> paint(event.gc));
	}

	private void paint(GC gc) {
		Rectangle area = getClientArea();
		// Half the smaller side less a 4 pixel margin; for a 200x150 area, r is 71.
		int r = Math.min(area.width, area.height) / 2 - 4;
		int cx = area.x + area.width / 2;
		int cy = area.y + area.height / 2;
		// The zone arcs are thick, at a tenth of the radius but at least 2 pixels, so 7 for r =
		// 71.
		gc.setLineWidth(Math.max(2, r / 10));
		// The yellow zone ends where the red one starts, or at max when no red zone is set.
		drawZone(gc, cx, cy, r, yellow, Double.isNaN(red) ? max : red, SWT.COLOR_YELLOW);
		drawZone(gc, cx, cy, r, red, max, SWT.COLOR_RED);
		gc.setLineWidth(1);
		gc.setForeground(getForeground());
		// This counts tick intervals, and every minorTicks-th tick is a major one; the defaults
		// give 10*5 = 50 intervals, with 11 labelled ticks at 0, 10 and so on up to 100.
		int count = (majorTicks - 1) * minorTicks;
		for (int i = 0; i <= count; i++) {
			double value = min + (max - min) * i / count;
			boolean major = i % minorTicks == 0;
			// Major ticks run inward from the rim to 0.8r, minor ones to 0.9r.
			drawRadius(gc, cx, cy, major ? r * 0.8 : r * 0.9, r, value);
			if (major) {
				// Labels sit at 0.6r, inside the ticks.
				Point p = point(cx, cy, r * 0.6, value);
				drawCentered(gc, format(value), p.x, p.y);
			}
		}
		drawCentered(gc, label, cx, cy + r / 4);
		// The value shown is the animated one, so the number counts along with the needle.
		drawCentered(gc, format(shown) + " " + unit, cx, cy + r * 3 / 4);
		gc.setLineWidth(2);
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_DARK_RED));
		// The needle is drawn last, from the centre to 0.9r, so it lies over the text and ticks.
		drawRadius(gc, cx, cy, 0, r * 0.9, shown);
	}

	private void drawZone(GC gc, int cx, int cy, int r, double from, double to, int color) {
		// false when the zone is not set (NaN)
		if (from < to) {
			gc.setForeground(getDisplay().getSystemColor(color));
			// drawArc starts at angle(to) and sweeps counter-clockwise by a positive extent,
			// because angles fall as values rise; for 0..100 with yellow 70 and red 90, it starts
			// at -18 and sweeps 54.
			gc.drawArc(cx - r, cy - r, 2 * r, 2 * r, (int) angle(to), (int) (angle(from) - angle(to)));
		}
	}

	private void drawRadius(GC gc, int cx, int cy, double from, double to, double value) {
		Point p1 = point(cx, cy, from, value);
		Point p2 = point(cx, cy, to, value);
		gc.drawLine(p1.x, p1.y, p2.x, p2.y);
	}

	private void drawCentered(GC gc, String text, int x, int y) {
		Point extent = gc.textExtent(text);
		gc.drawText(text, x - extent.x / 2, y - extent.y / 2, true);
	}

	/**
	 * @return the angle in degrees of the value: 225 at min to -45 at max
	 */
	private double angle(double value) {
		// For 0..100, value 50 gives 225 - 135 = 90, straight up. Clamping keeps an out-of-range
		// value on the dial.
		return 225 - 270 * (Math.max(min, Math.min(max, value)) - min) / (max - min);
	}

	private Point point(int cx, int cy, double radius, double value) {
		double a = Math.toRadians(angle(value));
		// Screen y grows downward while angles count upward, hence the subtraction.
		return new Point(cx + (int) Math.round(radius * Math.cos(a)), cy - (int) Math.round(radius * Math.sin(a)));
	}

	private String format(double value) {
		// decimal is the number of fraction digits; with 1, 42 prints as "42.0".
		return String.format("%." + decimal + "f", value);
	}

	public void setSelection(final double value) {
		selection = value;
		// The needle starts from wherever it is now, even midway through an earlier transition.
		final double from = shown;
		final long start = System.currentTimeMillis();
		// Runs once at once, then reschedules itself every 40 ms until done. For example, with a
		// duration of 1000 ms and 400 ms elapsed, the needle stands at 40% of the way from the
		// start value to the new one.
		new Runnable() {
			public void run() {
				// a later selection takes over
				if (isDisposed() || selection != value) {
					return;
				}
				// A zero or negative duration jumps straight to the value.
				double progress = transitionDuration <= 0 ? 1 : Math.min(1, (System.currentTimeMillis() - start) / (double) transitionDuration);
				shown = from + (value - from) * progress;
				redraw();
				if (progress < 1) {
					getDisplay().timerExec(40, this);
				}
			}
		}.run();
	}

	public double getMin() {
		return min;
	}

	public void setMin(double min) {
		this.min = min;
		redraw();
	}

	public double getMax() {
		return max;
	}

	public void setMax(double max) {
		this.max = max;
		redraw();
	}

	/**
	 * Does not redraw; it only applies to the next setSelection.
	 */
	public void setTransitionDuration(int transitionDuration) {
		this.transitionDuration = transitionDuration;
	}

	public void setMajorTicks(int majorTicks) {
		this.majorTicks = majorTicks;
		redraw();
	}

	public void setMinorTicks(int minorTicks) {
		this.minorTicks = minorTicks;
		redraw();
	}

	public void setDecimal(int decimal) {
		this.decimal = decimal;
		redraw();
	}

	public void setLabel(String label) {
		this.label = label;
		redraw();
	}

	public void setUnit(String unit) {
		this.unit = unit;
		redraw();
	}

	public void setYellow(double yellow) {
		this.yellow = yellow;
		redraw();
	}

	public void setRed(double red) {
		this.red = red;
		redraw();
	}
}
