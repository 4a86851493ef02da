package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivitra.mobile.aaf.charging.activity.MainActivity;
import com.brivitra.mobile.aaf.charging.activity.SplashActivity;

import java.util.Map;

/**
 * Routes of group "main", written by hand in the form ARouter's annotation processor generates
 * from the @Route annotations (the processor does not run in this build). The processor would name
 * it ARouter$$Group$$main; a "$$" cannot stand in this build's list of excluded sources.
 */
public class RouteGroupMain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", null, -1, -2147483648));
    atlas.put("/main/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splash", "main", null, -1, -2147483648));
  }
}
