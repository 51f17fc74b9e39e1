/*
 * Checks under Robolectric's simulated Android runtime that generated R ids, BuildConfig values
 * and the installed package agree, and that the launcher activity shows the game view with
 * resource-defined title and window colour. The tests share only the application context, so their
 * order does not matter.
 */
package com.VeldaTo.IronLung;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdNamesItsResource() throws Exception {
    // Each nested R class is named after a resource type, so its simple name must equal the type
    // its ids resolve to.
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), context.getResources().getResourceTypeName(id));
        // Dots in resource names become underscores in R field names, so entry "a.b" matches field
        // a_b.
        assertEquals(field.getName(), context.getResources().getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void packageMatchesBuildConfig() throws Exception {
    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
  }

  @Test
  public void launchOpensGameView() throws Exception {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
    Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() runs create, start and resume, so the content view exists before it is queried.
    Activity activity = Robolectric.buildActivity(main, intent).setup().get();
    assertEquals("Game view", activity.findViewById(R.id.unitySurfaceView).getContentDescription());
    assertEquals(context.getString(R.string.app_name), activity.getTitle());
    // A window background that is not a plain colour drawable fails with a cast error.
    assertEquals(context.getColor(R.color.staticSplashScreenBackgroundColor),
        ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
  }
}
