/*
 * Evaluates JavaScript expression strings on one shared engine found by the name "JS" and warmed
 * once at class load. The single-argument eval runs in the engine's default context, while the Map
 * overload copies each entry into fresh bindings used only for that call.
 */
package com.jz.common.utils.text;

import java.util.HashMap;
import java.util.Map;

import javax.script.Bindings;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

/**
 *  公式工具<br>JavaScript脚本引擎支持,可以快速执行JavaScript脚本.<br>
 *  1.加载所有共享变量(同全局变量).<br>
 *  2.所有脚本直接输入即可执行.
 */
public class FormulaEngineTools {
	
	/**
	 * 公式引擎的默认脚本语言.
	 */
	private static final ScriptEngine jse = new ScriptEngineManager().getEngineByName("JS");
	// 预热脚本引擎
	static {
		try {
			// A ScriptException from the warm-up is ignored.
			jse.eval("1000 * 0.8 / 0.2");
		} catch (ScriptException e) {
		}
	}
	
	/**
	 * 执行公式计算.
	 * @param formulaString 公式字符串
	 * @return Object / null
	 * @throws ScriptException 
	 */
	public static Object eval(String formulaString) throws ScriptException {
		return jse.eval(formulaString);
	}
	
	public static Object eval(String formulaString,Map<String,Object> params) throws ScriptException {
		Bindings bindings = jse.createBindings();
		// A null params map throws NullPointerException here.
		params.forEach((k,v) -> bindings.put(k,v) );
		
		// The per-call bindings replace the default scope, so these values do not carry into later
		// calls.
		return jse.eval(formulaString, bindings);
	}
	
	public static void main(String[] args) {
		try {
			Object res = FormulaEngineTools.eval("1000 * 0.2");
			System.out.println(res);
			Map<String,Object> map = new HashMap<>();
			map.put("X",1000);
			// With X bound to 1000, this yields 200.
			res = FormulaEngineTools.eval("X * 0.2",map);
			System.out.println(res);
		} catch (ScriptException e) {
			e.printStackTrace();
		}
	}
}
