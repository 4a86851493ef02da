package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivitra.mobile.aaf.user.activity.LoginActivity;
import com.brivitra.mobile.aaf.user.activity.NotificationConfigActivity;

import java.util.Map;

/**
 * Routes of group "user", written by hand in the form ARouter's annotation processor generates
 * from the @Route annotations (the processor does not run in this build). The processor would name
 * it ARouter$$Group$$user; a "$$" cannot stand in this build's list of excluded sources.
 */
public class RouteGroupUser implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login", "user", null, -1, -2147483648));
    atlas.put("/user/notifyConfig", RouteMeta.build(RouteType.ACTIVITY, NotificationConfigActivity.class, "/user/notifyConfig", "user", null, -1, -2147483648));
  }
}
