// This project's replacement of B4A's Common keywords (Core library), with the members that
// main.java calls.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.NumberFormat;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /** Pixels per dip, set by BALayout.setDeviceScale. */
    public static float Density = 1;
    private static final Random random = new Random();

    public static class Colors {
        public static final int Transparent = 0;
        public static final int Yellow = 0xFFFFFF00;
    }

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL;
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
        public static final int KEYCODE_VOLUME_DOWN = KeyEvent.KEYCODE_VOLUME_DOWN;
        public static final int KEYCODE_VOLUME_UP = KeyEvent.KEYCODE_VOLUME_UP;
    }

    /** The button pressed in a dialog; CANCEL is also the answer when it is backed out of. */
    public static class DialogResponse {
        public static final int POSITIVE = -1;
        public static final int CANCEL = -3;
        public static final int NEGATIVE = -2;
    }

    /**
     * Unlike B4A's LayoutValues, which also carries Scale, this one holds only Width and Height,
     * so code that reads the scale has nothing to read here.
     */
    public static class LayoutValues {
        public int Width, Height;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    /** A random integer from min to max, max excluded. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        BitmapWrapper bmp = new BitmapWrapper();
        bmp.Initialize(dir, fileName);
        return bmp;
    }

    public static void Msgbox(String message, String title, BA ba) {
        Msgbox.show(ba, message, title, "OK", "", "", null, null);
    }

    /** Buttons with an empty text are left out. Returns the DialogResponse of the press. */
    public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
            Bitmap icon, BA ba) {
        // Unlike B4A, where the call waits until the user taps a button, this stub shows the
        // dialog and closes it at once. It returns the next press queued in Msgbox.presses, or
        // CANCEL when the queue is empty.
        return Msgbox.show(ba, message, title, positive, cancel, negative, icon, null);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
            int minimumFractions, boolean groupingUsed) {
        NumberFormat format = NumberFormat.getInstance(BA.cul);
        format.setMinimumIntegerDigits(minimumIntegers);
        format.setMaximumFractionDigits(maximumFractions);
        format.setMinimumFractionDigits(minimumFractions);
        format.setGroupingUsed(groupingUsed);
        return format.format(number);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    /** Per cent of the activity's width. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    /** Per cent of the activity's height. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    /** The display's size in pixels. */
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues values = new LayoutValues();
        values.Width = dm.widthPixels;
        values.Height = dm.heightPixels;
        return values;
    }

    public static void StartActivity(BA ba, Object intent) {
        ba.context.startActivity((Intent) intent);
    }

    /** Ends the process. */
    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static class File {
        /** Stands for the assets packaged with the app. */
        public static String getDirAssets() {
            return "AssetsDir";
        }

        public static String getDirRootExternal() {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        public static boolean getExternalWritable() {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        }

        public static boolean Exists(String dir, String fileName) {
            return new java.io.File(dir, fileName).exists();
        }

        public static boolean IsDirectory(String dir, String fileName) {
            return new java.io.File(dir, fileName).isDirectory();
        }

        public static void MakeDir(String dir, String fileName) {
            new java.io.File(dir, fileName).mkdirs();
        }

        /** The file's lines, one item each. */
        public static List ReadList(String dir, String fileName) throws IOException {
            List list = new List();
            list.Initialize();
            // Unlike B4A's File, which reads from the packaged assets when dir is File.DirAssets,
            // this stub does not treat that directory specially. A file-system folder named by
            // that string is opened instead.
            try (BufferedReader reader = new BufferedReader(new FileReader(new java.io.File(dir, fileName)))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine())
                    list.Add(line);
            }
            return list;
        }

        /** One item a line. */
        public static void WriteList(String dir, String fileName, List list) throws IOException {
            try (Writer writer = new FileWriter(new java.io.File(dir, fileName))) {
                for (int i = 0; i < list.getSize(); i++)
                    writer.write(list.Get(i) + "\n");
            }
        }
    }
}
