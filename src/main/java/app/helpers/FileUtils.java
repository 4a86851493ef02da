/*
 * Reads a whole text asset into one string.
 */
package app.helpers;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public abstract class FileUtils {

    public static String readAsset(Context packageContext, String file) {
        StringBuilder result = new StringBuilder();
        try (InputStreamReader isr = new InputStreamReader(packageContext.getResources().getAssets().open(file));
             BufferedReader bufReader = new BufferedReader(isr)) {
            String line = "";
            // readLine drops line terminators and nothing is added between lines, so lines are
            // joined end to end.
            while ((line = bufReader.readLine()) != null)
                result.append(line);
        } catch (Exception e) {
            // A failure is only printed, and whatever was read before it is returned.
            e.printStackTrace();
        }
        return result.toString();
    }
}
