// Stand-in for Patchouli's ClientBookRegistry: the Gson that reads book files.
package vazkii.patchouli.client.book;

import com.google.gson.Gson;

public class ClientBookRegistry {
    public static final ClientBookRegistry INSTANCE = new ClientBookRegistry();
    public final Gson gson = new Gson();
}
