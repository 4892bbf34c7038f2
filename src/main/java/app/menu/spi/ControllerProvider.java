/*
 * Single-method interface whose implementations supply a Controller on request.
 */
package app.menu.spi;

/**
 * 控制器提供者
 */
public interface ControllerProvider {

    Controller getController();
}
