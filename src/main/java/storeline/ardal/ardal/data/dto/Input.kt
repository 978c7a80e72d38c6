/*
 * Serializable bundle of sampling settings and prompt text. max_tokens defaults to 512, and
 * prompt_template holds {system_prompt} and {prompt} placeholders, so callers may omit both.
 */
package storeline.ardal.ardal.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Input(
    val presence_penalty: Double,
    val length_penalty: Double,
    val prompt: String,
    val system_prompt: String,
    val max_tokens: Int = 512,
    val prompt_template: String = "<|begin_of_text|><|start_header_id|>system<|end_header_id|>\n\n{system_prompt}<|eot_id|><|start_header_id|>user<|end_header_id|>\n\n{prompt}<|eot_id|><|start_header_id|>assistant<|end_header_id|>",
    val temperature: Double,
    val top_p: Double,
)
