package ctb.authsuccessor.api;

import java.util.ArrayList;

public class AccountDatabase {
    ArrayList<Account> players = new ArrayList<Account>();
}
