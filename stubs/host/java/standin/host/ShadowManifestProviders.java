// Host stand-in: at process start Android creates the manifest's content providers after attaching the Application and
// before its onCreate; Robolectric leaves them out, so this shadow of android.app.Instrumentation creates them there
// (lifecycle-process starts ProcessLifecycleOwner from its provider so).
package standin.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(Instrumentation.class)
public class ShadowManifestProviders extends ShadowInstrumentation {
  @Implementation
  protected void callApplicationOnCreate(Application app) {
    try {
      ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
      for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
        ContentProvider provider = (ContentProvider) Class.forName(info.name).getConstructor().newInstance();
        provider.attachInfo(app, info);
        for (String authority : info.authority.split(";")) ShadowContentResolver.registerProviderInternal(authority, provider);
      }
    } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    reflector(InstrumentationReflector.class, realObject).callApplicationOnCreate(app);
  }

  @ForType(Instrumentation.class)
  interface InstrumentationReflector {
    @Direct
    void callApplicationOnCreate(Application app);
  }
}
