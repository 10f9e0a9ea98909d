package ctb.authsuccessor.api;

import ctb.authsuccessor.api.wrapper.ODT_Wrapper;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class Account {
    public UUID playerUuid;
    public String username;
    public String password; // only in account files written before passwords were hashed
    public String salt;
    public String passwordHash;
    public ODT_Wrapper lastLogin;

    public LoginStatus loginStatus = LoginStatus.NOT_LOGGED_IN;

    public Account(UUID playerUuid, String username, String password) {
        username = username.replace("\"", "");
        this.playerUuid = playerUuid;
        this.username = username;
        setPassword(password);
    }

    /** Keeps a salted hash of the password, never the password itself. */
    public void setPassword(String password) {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        salt = Base64.getEncoder().encodeToString(bytes);
        passwordHash = hash(password, salt);
        this.password = null;
    }

    private static String hash(String password, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.getDecoder().decode(salt), 10000, 256);
            return Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean logIn(String password) {
        if(MessageDigest.isEqual(hash(password, salt).getBytes(), passwordHash.getBytes())) {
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
