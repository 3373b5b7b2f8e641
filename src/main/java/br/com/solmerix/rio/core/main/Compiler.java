/*
 * Turns a Source into a Script: the text is lexed and parsed with ANTLR, a ScriptParser listener
 * collects expressions during parsing, and the list is paired with rio().
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioLexer;
import br.com.solmerix.rio.RioParser;

import com.google.inject.ImplementedBy;

import java.util.List;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;

@ImplementedBy(CompilerGuice.class)
abstract class Compiler {

  abstract Rio rio();
  
  public Script compile(Source source) {
    String text = source.getText();
    return Script.builder()
        .rio(rio())
        .expressionList(compile(text))
        .build();
  }
  
  private List<Expression> compile(String text) {
    ANTLRInputStream input = new ANTLRInputStream(text);
    
    RioLexer lexer = new RioLexer(input);
    CommonTokenStream tokenStream = new CommonTokenStream(lexer);
    RioParser rioParser = new RioParser(tokenStream);
    
    // A fresh VariableMap per compile keeps one script's variables out of another; ReferenceMap
    // and ScriptRio share it.
    VariableMap variableMap = VariableMap.create();
    ReferenceMap referenceMap = new ReferenceMap(rio(), variableMap);
    
    ScriptRio scriptRio = new ScriptRio(referenceMap, variableMap);
    
    ScriptParser scriptParser = new ScriptParser(scriptRio);
    // Gets events while script() runs, so it must be added before that call.
    rioParser.addParseListener(scriptParser);
    
    rioParser.script();
    
    return scriptParser.getExpressionList();
  }
  
}
