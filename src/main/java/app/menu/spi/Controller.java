package app.menu.spi;

/**
 * 控制器
 */
public interface Controller {
}
