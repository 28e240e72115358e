// Stand-in helper (no game class): the recording "render log", one text line per thing drawn, that a run prints and a test reads.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class RenderLog {
    private static final int MAX = 2000;
    private static final List<String[]> ENTRIES = new ArrayList<>(); // {key, detail}
    private static final List<Integer> COUNTS = new ArrayList<>();
    private static int dropped;

    private RenderLog() {
    }

    /** Adds a line; a line whose key equals the previous one only raises that one's count ("x3"). */
    public static synchronized void add(String key, String detail) {
        int last = ENTRIES.size() - 1;
        if (last >= 0 && ENTRIES.get(last)[0].equals(key)) {
            COUNTS.set(last, COUNTS.get(last) + 1);
        } else if (ENTRIES.size() < MAX) {
            ENTRIES.add(new String[] {key, detail});
            COUNTS.add(1);
        } else {
            dropped++;
        }
    }

    public static void add(String line) { add(line, ""); }

    public static synchronized List<String> lines() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ENTRIES.size(); i++) {
            int n = COUNTS.get(i);
            out.add(ENTRIES.get(i)[0] + ENTRIES.get(i)[1] + (n > 1 ? " x" + n : ""));
        }
        if (dropped > 0) out.add("... " + dropped + " more lines dropped");
        return out;
    }

    public static synchronized void clear() {
        ENTRIES.clear();
        COUNTS.clear();
        dropped = 0;
    }

    public static String num(double v) {
        if (Math.abs(v - Math.rint(v)) < 1e-4) return Long.toString(Math.round(v));
        return String.format(Locale.ROOT, "%.2f", v);
    }

    public static String argb(int color) { return String.format("#%08X", color); }
}
