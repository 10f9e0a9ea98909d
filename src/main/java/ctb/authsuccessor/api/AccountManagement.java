package ctb.authsuccessor.api;

import com.google.gson.Gson;

import ctb.CTB;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AccountManagement {
    public static HashMap<String, Account> accounts_map
        = new HashMap<String, Account>(); // HashMap < username, Account > 

    public static void readAccounts() {
        File account_db = new File(CTB.mcDir, "Call to Battle/auth-db.json");
        if(account_db.exists() == false) { return; }
        
        Gson json = new Gson();
        try (FileReader dbReader = new FileReader(account_db)) { 
            AccountDatabase data = json.fromJson(
                dbReader, AccountDatabase.class);
            if(data == null) { return; }

            List<Account> players = data.players;
            if(players == null || players.isEmpty()) { return; }
            boolean plainPasswords = false;
            for(int i = 0; i < players.size(); ++i) {
                Account acc = players.get(i);
                if(acc.password != null) { // written before passwords were hashed
                    acc.setPassword(acc.password);
                    plainPasswords = true;
                }
                accounts_map.put(acc.username, acc);
            }
            if(plainPasswords) { writeAccounts(); }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void writeAccounts() {
        File account_db = new File(CTB.mcDir, "Call to Battle/auth-db.json");
        try {
            if(!account_db.exists()) {
                account_db.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        AccountDatabase dbToSave = new AccountDatabase();
        Collection<Account> values = accounts_map.values();
        Iterator<Account> it = values.iterator();
        while(it.hasNext()) {
            Account acc = it.next();
            dbToSave.players.add(acc);
        }

        Gson gson = new Gson();
        String jsonString = gson.toJson(dbToSave); // Serializing to JSON

        try (FileWriter dbWriter = new FileWriter(account_db.getAbsolutePath())) {
            dbWriter.write(jsonString);
        } catch (IOException e) {
            e.printStackTrace();
        } 

    }
}
