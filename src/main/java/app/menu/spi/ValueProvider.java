/*
 * Single-method interface returning an untyped Object value on each call.
 */
package app.menu.spi;

/**
 * 数据提供者
 */
public interface ValueProvider {

    Object provideValue();
}
