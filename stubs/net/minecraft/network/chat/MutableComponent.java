// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.ChatFormatting;

public final class MutableComponent implements Component {
    private final String text;
    private final String key;
    private ChatFormatting style;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public MutableComponent withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    @Override
    public MutableComponent copy() {
        return new MutableComponent(text, key).withStyle(style);
    }

    @Override
    public String getString() {
        if (key == null) {
            return text;
        }
        // Reads only en_us from one namespace here; Minecraft resolves keys from the chosen
        // language across all loaded namespaces.
        String[] parts = key.split("\\.");
        String path = "/assets/" + (parts.length > 1 ? parts[1] : "minecraft") + "/lang/en_us.json";
        try (InputStream in = MutableComponent.class.getResourceAsStream(path)) {
            if (in == null) {
                return key;
            }
            Map<String, String> lang = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() { }.getType());
            return lang.getOrDefault(key, key);
        } catch (java.io.IOException e) {
            return key;
        }
    }
}
