/*
 * Hands OkHttp one shared EventListener for every call, so all calls report their events to that
 * same instance.
 */
package app.net.events;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * 监听提供者实现，始终返回同一个监听器
 */
public final class ListenerFactory implements EventListener.Factory {
  public final EventListener listener;

  public ListenerFactory(EventListener listener) {
    this.listener = listener;
  }

  @Override
  public EventListener create(Call call) {
    return listener;
  }
}
