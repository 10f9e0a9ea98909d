package ctb.authsuccessor.api;

import ctb.authsuccessor.api.wrapper.ODT_Wrapper;

import java.util.UUID;

public class Account {
    public UUID playerUuid;
    public String username;
    public String password;
    public ODT_Wrapper lastLogin;

    public LoginStatus loginStatus = LoginStatus.NOT_LOGGED_IN;

    public Account(UUID playerUuid, String username, String password) {
        username = username.replace("\"", "");
        this.playerUuid = playerUuid;
        this.username = username;
        this.password = password;
    }

    public boolean logIn(String password) {
        if(password.equals(this.password)) {
            loginStatus = LoginStatus.LOGGED_IN;
            return true;
        } else {
            return false;
        }
    }

    public void logOut() {
        loginStatus = LoginStatus.NOT_LOGGED_IN;
    }

    public boolean loggedIn() {
        return (loginStatus == LoginStatus.LOGGED_IN) ? true : false;
    }
}
