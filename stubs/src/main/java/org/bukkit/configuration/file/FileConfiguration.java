// Stand-in for the Bukkit API, written for this plug-in's build and tests.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

// Top-level keys of a YAML file, falling back to the defaults for a key that is not set.
public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	
	public FileConfiguration(File file, URL defaultsUrl){
		try{
			if(defaultsUrl != null){
				read(defaultsUrl.openStream(), defaults);
			}
			if(file.exists()){
				read(new FileInputStream(file), values);
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	
	private static void read(InputStream stream, Map<String, Object> map) throws IOException {
		try(InputStream in = stream){
			Map<String, Object> loaded = new Yaml().load(in);
			if(loaded != null){
				map.putAll(loaded);
			}
		}
	}
	
	public String getString(String path){
		// A path is only a top-level key here; Bukkit splits dotted paths into nested sections.
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}
	
	public void set(String path, Object value){
		// A null is stored and hides the default; Bukkit's set removes the key, so the default
		// shows again.
		values.put(path, value);
	}
	
	public FileConfigurationOptions options(){
		return options;
	}
	
	public void save(File file) throws IOException {
		Map<String, Object> all = new LinkedHashMap<>();
		if(options.copyDefaults()){
			all.putAll(defaults);
		}
		all.putAll(values);
		file.getParentFile().mkdirs();
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)){
			new Yaml(dumper).dump(all, out);
		}
	}
}
