package permission;

import permissions.dispatcher.PermissionRequest;

/**
 * 可重试的权限请求：授权后由 grant() 继续执行被挂起的操作
 */
public interface PermissionRetryCallback extends PermissionRequest {
    void grant();
}
